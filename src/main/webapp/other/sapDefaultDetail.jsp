<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Default job definition</title></head>
<body>
<h2>Default job definition</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="sapDetail">
  <p>Mode <h:outputText id="editMode" value="#{expandJobDefineManager.editMode}"/>
    <h:outputText id="inUse" value="(used by expand jobs)" rendered="#{expandJobDefineManager.sapDefRelationFlag}"/></p>
  <p>Default ID <h:selectOneMenu id="jobId" value="#{expandJobDefineManager.jobDto.jobId}">
      <f:selectItems value="#{expandJobDefineManager.jobDto.sapDefIdNoList}"/>
    </h:selectOneMenu></p>
  <p>Description <h:inputText id="sapDefDesc" value="#{expandJobDefineManager.jobDto.sapDefDesc}" size="60"/></p>
  <p>SAP job type <h:selectOneMenu id="sapJobType" value="#{expandJobDefineManager.jobDto.sapJobType}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{expandJobDefineManager.jobDto.sapJobTypeList}"/>
    </h:selectOneMenu></p>
  <p>User <h:inputText id="r3Username" value="#{expandJobDefineManager.jobDto.r3Username}"/>
    Password <h:inputText id="r3Password" value="#{expandJobDefineManager.jobDto.r3Password}"/>
    Destination <h:inputText id="destName" value="#{expandJobDefineManager.jobDto.destName}"/>
    Client <h:inputText id="clientId" value="#{expandJobDefineManager.jobDto.clientId}"/>
    Language <h:inputText id="language" value="#{expandJobDefineManager.jobDto.language}"/>
    Target server <h:inputText id="targetServer" value="#{expandJobDefineManager.jobDto.targetServer}"/></p>
  <p>Last update <h:outputText id="lastUpdate" value="#{expandJobDefineManager.jobDto.lastUpdateDate} #{expandJobDefineManager.jobDto.lastUpdateTime}"/></p>
  <p>
    <h:commandButton id="save" action="#{expandJobDefineManager.updateSapDefault}" value="Save"/>
    <h:commandButton id="refresh" action="#{expandJobDefineManager.referSapDetail}" value="Refresh"/>
    <h:commandButton id="clearSap" action="#{expandJobDefineManager.clearSapDefaultData}" value="Clear SAP settings"/>
  </p>
</h:form>
<h:form id="back">
  <h:commandButton id="list" action="#{expandJobDefineManager.referSapDefaultList}" value="Back to the list">
    <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="1"/>
  </h:commandButton>
</h:form>
</body>
</html>
</f:view>
