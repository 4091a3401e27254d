<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<f:loadBundle basename="auto" var="msg"/>
<html>
<head>
<title>Network definitions</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Network definitions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dnt002Form">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <%-- base date of the preceding networks' status when a network is opened (read once by the manager) --%>
  <input type="hidden" name="baseDate" value="<h:outputText value="#{networkDefineManager.networkSearchDto.effectDate}"/>"/>

  <fieldset>
    <legend>Search</legend>
    Network ID <h:inputText id="searchNetworkId" value="#{networkDefineManager.networkSearchDto.networkId}"/>
    Comment <h:inputText id="searchNetworkComment" value="#{networkDefineManager.networkSearchDto.networkComment}"/>
    Job ID <h:inputText id="searchJobId" value="#{networkDefineManager.networkSearchDto.jobId}"/>
    Resource ID <h:inputText id="searchResourceId" value="#{networkDefineManager.networkSearchDto.resourceId}"/>
    <br/>
    Class <h:inputText id="searchKlass" value="#{networkDefineManager.networkSearchDto.klass}" size="4"/>
    Priority <h:inputText id="searchPriority" value="#{networkDefineManager.networkSearchDto.priority}" size="4"/>
    Hold code <h:inputText id="searchHoldCode" value="#{networkDefineManager.networkSearchDto.holdCode}" size="4"/>
    System Q <h:inputText id="searchSystemQualifier" value="#{networkDefineManager.networkSearchDto.systemQualifier}"/>
    Group ID <h:inputText id="searchGroupId" value="#{networkDefineManager.networkSearchDto.groupId}"/>
    <br/>
    Effective on (yyyy/mm/dd) <h:inputText id="searchEffectDate" value="#{networkDefineManager.networkSearchDto.effectDate}" converter="DateConverter"/>
    Rows per page <h:inputText id="pageCount" value="#{networkDefineManager.cond.pageCount}" size="3"/>
    <br/>
    <h:commandButton id="search" value="Search" action="#{networkDefineManager.referNetworkDefineList}">
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_condition"/>
      <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
      <f:setPropertyActionListener target="#{networkDefineManager.relatedId}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.relatedId}" value=""/>
    </h:commandButton>
    <h:commandButton id="searchAll" value="All networks" action="#{networkDefineManager.referNetworkDefineList}">
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_allNet"/>
      <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
      <f:setPropertyActionListener target="#{networkDefineManager.relatedId}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.relatedId}" value=""/>
    </h:commandButton>
    <h:commandButton id="groupMenu" value="Network groups" action="#{networkDefineManager.getNetworkGrpList}">
      <f:setPropertyActionListener target="#{networkDefineManager.relatedId}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.relatedId}" value=""/>
    </h:commandButton>
    <h:commandButton id="chart" value="Chart" action="#{networkDefineManager.referNetworkDefineListChart}"/>
  </fieldset>

  <p>
    Page <h:inputText id="page" value="#{networkDefineManager.cond.page}" size="3"/>
    of <h:outputText id="totalPage" value="#{networkDefineManager.searchResult.totalPage}"/>
    (<h:outputText id="totalRecord" value="#{networkDefineManager.searchResult.totalRecord}"/> networks)
    <h:commandButton id="goPage" value="Go" action="#{networkDefineManager.referNetworkDefineList}"/>
  </p>

  <grid:table generator="NetworkDefineGenerator"
      list="${networkDefineManager.searchResult.pageList}"
      columns="${networkDefineManager.userColumn}"
      tableid="${networkDefineManager.tableId}"/>

  <%-- filled by the row check box (grid.js exclusionXCheckBox): network ID, effect date, effective number, expiry date, last update date and time --%>
  <h:inputHidden id="select0" value="#{networkDefineManager.networkDefineDto.networkId}"/>
  <h:inputHidden id="select1" value="#{networkDefineManager.networkDefineDto.effectDate}"/>
  <h:inputHidden id="select2" value="#{networkDefineManager.networkDefineDto.effectiveNumber}"/>
  <h:inputHidden id="select3" value="#{networkDefineManager.networkDefineDto.expiryDate}" converter="DateConverter"/>
  <h:inputHidden id="select4" value="#{networkDefineManager.networkDefineDto.lastUpdDate}"/>
  <h:inputHidden id="select5" value="#{networkDefineManager.networkDefineDto.lastUpdTime}"/>
  <%-- sort by a column header (dnt002_sortOnClick) --%>
  <h:inputHidden id="sortKey" value="#{networkDefineManager.sortKey}"/>
  <h:inputHidden id="sortType" value="#{networkDefineManager.sortType}"/>
  <h:commandLink id="dnt002_sortOnClickBtn" action="#{networkDefineManager.referNetworkDefineList}" style="display:none" value="sort"/>
  <%-- network ID link of a row (callNDDetail): networkId, effectDate, effectiveNumber as request parameters --%>
  <h:commandLink id="callNDDetailBtn" action="#{networkDefineManager.referNetworkDefine}" style="display:none" value="detail">
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
  </h:commandLink>

  <fieldset>
    <legend>Checked network</legend>
    <h:commandButton id="newNetwork" value="New network" action="#{networkDefineManager.referNetworkDefine}">
      <f:setPropertyActionListener target="#{networkDefineManager.editMode}" value="create"/>
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
    </h:commandButton>
    <%-- checkIsPreNetwork first: a network that another names as preceding is not deleted, any other is deleted on confirming --%>
    <h:commandButton id="deleteNetwork" value="Delete checked network" action="#{networkDefineManager.checkIsPreNetwork}"/>
    <h:outputFormat id="preNetwork" value="#{msg.ERR_CD_10400003}" rendered="#{networkDefineManager.isDelete == 1 && networkDefineManager.isPreNetwork == 1 && !empty param['dnt002Form:deleteNetwork']}">
      <f:param value="#{networkDefineManager.networkDefineDto.networkId}"/>
    </h:outputFormat>
    <h:commandButton id="deleteChecked" value="Delete #{networkDefineManager.networkDefineDto.networkId}" action="#{networkDefineManager.deleteNetworkDefine}"
        rendered="#{networkDefineManager.isDelete == 1 && networkDefineManager.isPreNetwork == 0 && (!empty param['dnt002Form:deleteNetwork'] or !empty param['dnt002Form:deleteChecked'])}">
      <f:setPropertyActionListener target="#{networkDefineManager.isDelete}" value="0"/>
    </h:commandButton>
    <br/>
    Expiry date (yyyy/mm/dd) <h:inputText id="newExpiryDate" value="#{networkDefineManager.expiryDto.effectDate}" converter="DateConverter"/>
    <h:commandButton id="updateExpiryDate" value="Set expiry date of checked network" action="#{networkDefineManager.updateExpiryDate}"/>
    <h:commandButton id="deleteExpiryDate" value="Delete expiry date of checked network" action="#{networkDefineManager.deleteExpiryDate}"/>
  </fieldset>

  <p>
    Pickers:
    <h:outputLink id="panelPicker" target="_blank" value="#{facesContext.externalContext.requestContextPath}/define/commonSelectPanel.faces">
      <f:param name="infoKey" value="precedeNetworkSet"/>
      <f:param name="agentName" value="#{networkDefineManager.agentName}"/>
      <f:param name="monitorId" value="#{networkDefineManager.monitorId}"/>
      <h:outputText value="networks"/>
    </h:outputLink> |
    <h:outputLink id="windowPicker" target="_blank" value="#{facesContext.externalContext.requestContextPath}/define/commonSelectWindow.faces">
      <f:param name="infoKey" value="holidayIdSelect"/>
      <f:param name="agentName" value="#{networkDefineManager.agentName}"/>
      <h:outputText value="holiday IDs"/>
    </h:outputLink> |
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
<%-- the related-data search is an entry of its own: the searches above run without a related ID --%>
<h:form id="related">
  Related data ID <h:inputText id="relatedId" value="#{networkDefineManager.relatedId}"/>
  <h:commandButton id="related" value="Networks of the related data ID" action="#{networkDefineManager.referRelatedNetwork}"/>
</h:form>
</body>
</html>
</f:view>
