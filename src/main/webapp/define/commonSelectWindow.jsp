<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head>
<title>Select</title>
<script type="text/javascript">
/* A picked row is handed to the page that opened this window, if it defines commonSelectWindow_pick. */
function pickRow(infoKey, c1) {
	if (window.opener && !window.opener.closed && window.opener.commonSelectWindow_pick) {
		window.opener.commonSelectWindow_pick(infoKey, c1);
	}
	return false;
}
/* CommonSelectWindowManager reads <infoKey>_agentName, _scheduleDay, _itemsCount, _itemsList */
function nameFieldsByKind() {
	var key = document.getElementById("infoKey").value;
	var names = ["agentName", "scheduleDay", "itemsCount", "itemsList"];
	for (var i = 0; i < names.length; i++) {
		document.getElementById(names[i]).name = key + "_" + names[i];
	}
	return true;
}
</script>
</head>
<body>
<h2>Select</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="comWindowForm" onsubmit="return nameFieldsByKind();">
  <p>
    Kind <select name="infoKey" id="infoKey">
      <option value="<h:outputText value="#{param.infoKey}"/>"><h:outputText value="#{param.infoKey}"/></option>
      <option value="holidayIdSelect">holidayIdSelect</option>
      <option value="startOperate">startOperate</option>
      <option value="cancelOperate">cancelOperate</option>
      <option value="resetOperate">resetOperate</option>
      <option value="systemResetOperate">systemResetOperate</option>
      <option value="releaseOperate">releaseOperate</option>
      <option value="freeOperate">freeOperate</option>
      <option value="holdOperate">holdOperate</option>
      <option value="tomOperate">tomOperate</option>
      <option value="monitorOperate">monitorOperate</option>
      <%-- the monitoring screens' lists need the itemsList that only their picker (monitor/networkPicker.jspf) sends --%>
      <f:verbatim rendered="#{!empty param.itemsList}">
      <option value="executingNetworkInformation">executingNetworkInformation</option>
      <option value="resourceTakeInformation">resourceTakeInformation</option>
      <option value="abendInformationList">abendInformationList</option>
      <option value="networkCheckFileList">networkCheckFileList</option>
      </f:verbatim>
    </select>
    <input type="hidden" id="agentName" name="agentName" value="<h:outputText value="#{empty param.agentName ? commonSelectWindowManager.commonSelectWindowDto.agentName : param.agentName}"/>"/>
    Schedule day (yyyymmdd) <input type="text" id="scheduleDay" name="scheduleDay" value="<h:outputText value="#{empty param.scheduleDay ? commonSelectWindowManager.commonSelectWindowDto.scheduleDay : param.scheduleDay}"/>"/>
    <input type="hidden" id="itemsCount" name="itemsCount" value="<h:outputText value="#{empty param.itemsCount ? commonSelectWindowManager.cond.pageCount : param.itemsCount}"/>"/>
    <input type="hidden" id="itemsList" name="itemsList" value="<h:outputText value="#{empty param.itemsList ? commonSelectWindowManager.itemsList : param.itemsList}"/>"/>
    <%-- keeps the name itemsList on a Search, so the window knows it was opened with one --%>
    <input type="hidden" name="itemsList" value="<h:outputText value="#{param.itemsList}"/>"/>
  </p>
  <p>
    ID (* and ? allowed) <input type="text" name="comWindowForm:selectKey" id="selectKey" value="<h:outputText value="#{commonSelectWindowManager.commonSelectWindowDto.selectKey}"/>"/>
    Page <h:inputText id="page" value="#{commonSelectWindowManager.cond.page}" size="3"/>
    of <h:outputText id="totalPage" value="#{commonSelectWindowManager.commonSelectWindowDto.totalPage}"/>
    <h:commandButton id="search" value="Search" action="#{commonSelectWindowManager.referCommonSelectWindow}">
      <f:setPropertyActionListener target="#{commonSelectWindowManager.hasSearch}" value="true"/>
    </h:commandButton>
  </p>
  <h:dataTable id="result" value="#{commonSelectWindowManager.searchResult.pageList}" var="r" border="1">
    <h:column>
      <f:facet name="header"><h:outputText value="#{commonSelectWindowManager.execHeader}"/></f:facet>
      <a href="#" onclick="return pickRow(document.getElementById('infoKey').value, this.innerHTML);"><h:outputText value="#{r.execColumn1}"/></a>
    </h:column>
    <h:column><f:facet name="header"><h:outputText value="#{commonSelectWindowManager.execHeader2}"/></f:facet><h:outputText value="#{r.execColumn2}"/></h:column>
  </h:dataTable>
</h:form>
</body>
</html>
</f:view>
