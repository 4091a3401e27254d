<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<f:view>
<html>
<head><title>Import definitions</title></head>
<body>
<h2>Import definitions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="op" enctype="multipart/form-data">
  <p>Agent <h:selectOneMenu id="agentNameI" value="#{monitorRequestManager.importOperationFormAgentNameI}">
      <f:selectItems value="#{monitorInfoGetManager.agentIdItems}"/>
    </h:selectOneMenu></p>
  <p>Definition file (CSV) <t:inputFileUpload id="myFile" value="#{monitorRequestManager.myFile}"/></p>
  <p><h:selectBooleanCheckbox id="chkRewriteProtect" value="#{monitorRequestManager.importOperationFormDut001ChkRewriteProtect}"/> do not overwrite existing definitions
    <h:selectBooleanCheckbox id="chkNoSchedule" value="#{monitorRequestManager.importOperationFormDut001ChkNoSchedule}"/> without schedules</p>
  <p><h:commandButton id="importDefineInfo" action="#{monitorRequestManager.importDefineInfo}" value="Import"/></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
