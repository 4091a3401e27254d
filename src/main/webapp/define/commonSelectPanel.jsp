<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head>
<title>Select</title>
<script type="text/javascript">
/* A picked row is handed to the page that opened this window, if it defines commonSelectPanel_pick. */
function pickRow(infoKey, c1, c2, c3, c4) {
	if (window.opener && !window.opener.closed && window.opener.commonSelectPanel_pick) {
		window.opener.commonSelectPanel_pick(infoKey, c1, c2, c3, c4);
	}
	return false;
}
</script>
</head>
<body>
<h2>Select</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<%-- CommonSelectPanelManager reads the request parameters below: infoKey, agentName, monitorId, startsch,
     effectDate, baseDate, and comPanelForm:parentKey, :copyFlag, :selectedInfo, :selectKey --%>
<h:form id="comPanelForm">
  <p>
    Kind <select name="infoKey" id="infoKey">
      <option value="<h:outputText value="#{param.infoKey}"/>"><h:outputText value="#{param.infoKey}"/></option>
      <option value="precedeNetworkSet">precedeNetworkSet</option>
      <option value="eachDayOfPrecedeNetworkSet">eachDayOfPrecedeNetworkSet</option>
      <option value="networkGroupDefineDetail">networkGroupDefineDetail</option>
      <option value="dataWaitSet">dataWaitSet</option>
      <option value="eachDayOfDataWaitSet">eachDayOfDataWaitSet</option>
      <option value="systemGroupQualifierDetail">systemGroupQualifierDetail</option>
      <option value="loadBalancingInformationDetail">loadBalancingInformationDetail</option>
      <option value="networkScheduleDetail">networkScheduleDetail</option>
    </select>
    <input type="hidden" name="agentName" value="<h:outputText value="#{param.agentName}"/>"/>
    <input type="hidden" name="monitorId" value="<h:outputText value="#{param.monitorId}"/>"/>
    <input type="hidden" name="startsch" value="<h:outputText value="#{param.startsch}"/>"/>
    <input type="hidden" name="comPanelForm:parentKey" value="<h:outputText value="#{empty param.parentKey ? param['comPanelForm:parentKey'] : param.parentKey}"/>"/>
    <input type="hidden" name="comPanelForm:copyFlag" value="<h:outputText value="#{empty param.copyFlag ? param['comPanelForm:copyFlag'] : param.copyFlag}"/>"/>
    <input type="hidden" name="comPanelForm:selectedInfo" value="<h:outputText value="#{empty param.selectedInfo ? param['comPanelForm:selectedInfo'] : param.selectedInfo}"/>"/>
    Base date (yyyymmdd) <input type="text" name="baseDate" id="baseDate" value="<h:outputText value="#{param.baseDate}"/>"/>
    Effect date (yyyymmdd) <input type="text" name="effectDate" id="effectDate" value="<h:outputText value="#{param.effectDate}"/>"/>
  </p>
  <p>
    ID (* and ? allowed) <input type="text" name="comPanelForm:selectKey" id="selectKey" value="<h:outputText value="#{param['comPanelForm:selectKey']}"/>"/>
    Page <h:inputText id="page" value="#{commonSelectPanelManager.cond.page}" size="3"/>
    of <h:outputText id="totalPage" value="#{commonSelectPanelManager.commonSelectPanelDto.totalPage}"/>
    <h:commandButton id="search" value="Search" action="#{commonSelectPanelManager.referCommonSelectPanel}">
      <f:setPropertyActionListener target="#{commonSelectPanelManager.hasSearch}" value="true"/>
    </h:commandButton>
  </p>
  <h:dataTable id="result" value="#{commonSelectPanelManager.searchResult.pageList}" var="r" border="1">
    <h:column>
      <f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader1}"/></f:facet>
      <a href="#" onclick="return pickRow('<h:outputText value="#{commonSelectPanelManager.parentFormName}"/>', this.innerHTML, '', '', '');"><h:outputText value="#{r.execColumn1}"/></a>
    </h:column>
    <h:column><f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader2}"/></f:facet><h:outputText value="#{r.execColumn2}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader3}"/></f:facet><h:outputText value="#{r.execColumn3}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader4}"/></f:facet><h:outputText value="#{r.execColumn4}"/></h:column>
  </h:dataTable>
</h:form>
</body>
</html>
</f:view>
