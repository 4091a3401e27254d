<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Precede networks between masters</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script type="text/javascript" src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Precede networks between masters</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="mpSearch">
  <p>Network ID <h:inputText id="networkId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.networkId}"/>
    Master ID <h:inputText id="amlId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.amlId}"/>
    Comment <h:inputText id="pnetWkComment" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.pnetWkComment}"/>
    <h:commandButton id="search" action="#{masterPrecedeNetworkDefineManager.refer}" value="Search"/></p>
</h:form>
<h:form id="mpList">
  <grid:table generator="MasterPrecedeNetworkDefineGenerator" list="${masterPrecedeNetworkDefineManager.searchResult.pageList}"
    columns="${masterPrecedeNetworkDefineManager.userColumn}" tableid="${masterPrecedeNetworkDefineManager.tableid}"/>
  <%-- filled by grid.js: check box (select0..3 = network ID, last update date, time, master ID), header sort (sortKey, sortType) --%>
  <h:inputHidden id="select0" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.networkId}"/>
  <h:inputHidden id="select1" value="#{masterPrecedeNetworkDefineManager.lastUpdDate}"/>
  <h:inputHidden id="select2" value="#{masterPrecedeNetworkDefineManager.lastUpdTime}"/>
  <h:inputHidden id="select3" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.amlId}"/>
  <h:inputHidden id="sortKey" value="#{masterPrecedeNetworkDefineManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{masterPrecedeNetworkDefineManager.sortType}"/>
  <h:commandLink id="dpr001_sortOnClickBtn" action="#{masterPrecedeNetworkDefineManager.refer}" value=""/>
  <p>
    <h:commandButton id="create" action="#{masterPrecedeNetworkDefineManager.insert}" value="New">
      <f:setPropertyActionListener target="#{masterPrecedeNetworkDefineManager.mode}" value="ADD"/>
    </h:commandButton>
    <h:commandButton id="delete" action="#{masterPrecedeNetworkDefineManager.delete}" value="Delete checked"/>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
<%-- row link (dpr000_openDetails): network ID of the row --%>
<h:form id="mpOpen">
  <h:inputHidden id="networkId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.networkId}"/>
  <h:commandLink id="dpr000_openDetailsBtn" action="#{masterPrecedeNetworkDefineManager.referDetail}" value=""/>
</h:form>
</body>
</html>
</f:view>
