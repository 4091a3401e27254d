<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Daily network schedule</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Daily network schedule: <h:outputText id="date" value="#{dailyNetworkScheduleManager.dnwkSchDate}"/></h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="list">
  <input type="hidden" name="agentName" value="<h:outputText value="#{dailyNetworkScheduleManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{dailyNetworkScheduleManager.monitorId}"/>"/>
  <input type="hidden" name="dnwkSchDate" value="<h:outputText value="#{dailyNetworkScheduleManager.dnwkSchDate}"/>"/>
  <h:inputHidden id="sortKey" value="#{dailyNetworkScheduleManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{dailyNetworkScheduleManager.sortType}"/>
  <grid:table generator="DailyNetworkScheduleGenerator" list="${dailyNetworkScheduleManager.searchResult.pageList}"
      columns="${dailyNetworkScheduleManager.userColumn}" tableid="${dailyNetworkScheduleManager.tableid}"/>
  <p>Page <h:inputText id="page" size="4" value="#{dailyNetworkScheduleManager.cond.page}"/>
    of <h:outputText id="totalPage" value="#{dailyNetworkScheduleManager.searchResult.totalPage}"/>
    (<h:outputText id="totalRecord" value="#{dailyNetworkScheduleManager.searchResult.totalRecord}"/> rows),
    rows per page <h:inputText id="pageCount" size="4" value="#{dailyNetworkScheduleManager.cond.pageCount}"/>
    <h:commandButton id="refer" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value="Show"/></p>
  <p>
    <h:commandButton id="chart" action="#{dailyNetworkScheduleManager.referNetworkDefineListChart}" value="Chart">
      <f:setPropertyActionListener target="#{dailyNetworkScheduleManager.ddn002MenuFormdate}" value="#{dailyNetworkScheduleManager.dnwkSchDate}"/>
    </h:commandButton>
    <h:commandButton id="menu" action="#{dailyNetworkScheduleManager.refreshAll}" value="Search conditions"/>
  </p>
  <%-- row link and header sort of the grid (grid.js) --%>
  <h:commandLink id="ddn001_showDetailBtn" action="#{dailyNetworkScheduleManager.referNetworkDefine}" value=""/>
  <h:commandLink id="ddn001_sortOnClickBtn" action="#{dailyNetworkScheduleManager.referNetworkDefineList}" value=""/>
</h:form>
</body>
</html>
</f:view>
