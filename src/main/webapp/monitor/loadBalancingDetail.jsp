<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>System group qualifier</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>System group qualifier</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Monitor <h:outputText id="monitorIDTemp" value="#{monitorInfoGetManager.monitorIDTemp}"/>,
  agent <h:outputText id="agentNameTemp" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
<h:form id="detail">
  <p>Group <h:outputText id="sysGQPr" value="#{monitorInfoGetManager.sysGQprDto.sysGQPr}"/>
    (selected <h:outputText id="systemGroupQualifier" value="#{monitorInfoGetManager.systemGroupQualifier}"/>),
    evaluation type <h:outputText id="evalType" value="#{monitorInfoGetManager.sysGQprDto.evalType}"/>,
    coefficient <h:outputText id="coeff" value="#{monitorInfoGetManager.sysGQprDto.coeff}"/>,
    interval <h:outputText id="inteRval" value="#{monitorInfoGetManager.sysGQprDto.inteRval}"/></p>
  <h3>System qualifiers of the group</h3>
  <grid:table generator="SystemQualifierGenerator" list="${monitorInfoGetManager.sysQprSearchResult.pageList}"
      columns="${monitorInfoGetManager.userColumn}" tableid="kmk014"/>
  <p>
    <h:commandButton id="referLoadBreakUpInfoList" action="#{monitorInfoGetManager.referLoadBreakUpInfoList}" value="Load balancing info">
      <f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/>
    </h:commandButton>
    <h:commandButton id="referGrpList" action="#{monitorInfoGetManager.referGrpList}" value="Group list"/>
  </p>
  <p><h:commandLink id="monitorWatch" action="#{monitorInfoGetManager.targetMonitorWatch}" value="Monitoring"/> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
