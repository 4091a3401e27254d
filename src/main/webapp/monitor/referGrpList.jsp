<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>System group qualifiers</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>System group qualifiers</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="list">
  <%-- the getter of sysGQprSearchResult reloads the group list (MonitorInfoGetManager.referGrpList) --%>
  <grid:table generator="SystemGroupQualifierGenerator" list="${monitorInfoGetManager.sysGQprSearchResult.pageList}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk013"/>
  <p>System group qualifier <h:selectOneMenu id="systemGroupQualifier" value="#{monitorInfoGetManager.systemGroupQualifier}">
       <f:selectItems value="#{monitorInfoGetManager.sysQprItems}"/>
     </h:selectOneMenu>
    <h:commandButton id="referLoadBreakUpInfoList" action="#{monitorInfoGetManager.referLoadBreakUpInfoList}" value="Load balancing info">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/>
    </h:commandButton>
    <h:commandButton id="sysGrpQlfDetail" action="#{monitorInfoGetManager.sysGrpQlfDetail}" value="Group detail"/>
    <h:commandButton id="referGrpList" action="#{monitorInfoGetManager.referGrpList}" value="Refresh"/></p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
<%-- row link of the group (grid.js sysGrpListLink: sysGQPr) --%>
<h:form id="row">
  <h:inputHidden id="sysGQPr" value="#{monitorInfoGetManager.systemGroupQualifier}"/>
  <h:commandLink id="sysGrpListLinkBtn" action="#{monitorInfoGetManager.sysGrpQlfDetail}" value=""/>
</h:form>
</body>
</html>
</f:view>
