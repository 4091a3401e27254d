<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Effect dates</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Effect dates of network <h:outputText id="networkId" value="#{networkDefineManager.effectDto.networkId}"/></h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dnt003Form">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>

  <grid:table generator="EffectDateGenerator"
      list="${networkDefineManager.valDayList}"
      columns="${networkDefineManager.userColumn}"
      tableid="${networkDefineManager.tableId}"/>

  <%-- filled by the row check box: effect date, effective number, last update date and time --%>
  <h:inputHidden id="select0" value="#{networkDefineManager.effectDto.oldEffectDate}" converter="DateConverter"/>
  <h:inputHidden id="select1" value="#{networkDefineManager.effectDto.effectiveNumber}"/>
  <h:inputHidden id="select2" value="#{networkDefineManager.effectDto.lastUpdDate}"/>
  <h:inputHidden id="select3" value="#{networkDefineManager.effectDto.lastUpdTime}"/>
  <%-- effect date link of a row (callNDDetail): networkId, effectiveNumber as request parameters --%>
  <h:commandLink id="callNDDetailBtn" action="#{networkDefineManager.referNetworkDefine}" style="display:none" value="detail">
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
  </h:commandLink>

  <p>
    New effect date of the checked row (yyyy/mm/dd)
    <h:inputText id="newEffectDate" value="#{networkDefineManager.effectDto.effectDate}" converter="DateConverter"/>
    <h:commandButton id="updateEffectDate" value="Change effect date" action="#{networkDefineManager.updateEffectDate}"/>
    <%-- the delete reads the date to delete from the same field: the checked row's date is put there --%>
    <h:commandButton id="deleteEffectDate" value="Delete checked effect date" action="#{networkDefineManager.deleteEffectDate}"
        onclick="document.getElementById('dnt003Form:newEffectDate').value = document.getElementById('dnt003Form:select0').value;"/>
    <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.referEffectDateList}"/>
  </p>
  <p>
    <h:commandLink id="list" value="Network list" action="#{networkDefineManager.referNetworkDefineList}">
      <f:setPropertyActionListener target="#{networkDefineManager.relatedId}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.relatedId}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="#{networkDefineManager.networkSearchDto.searchFlg == 'search_byRelatedId' ? '' : networkDefineManager.networkSearchDto.searchFlg}"/>
    </h:commandLink>
  </p>
</h:form>
</body>
</html>
</f:view>
