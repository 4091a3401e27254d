<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head>
<title>Network definition</title>
<script type="text/javascript">
/*
 * The manager reads the preceding networks, resources and data waits of the network as strings
 * (preNetworkArr, resourceArr, dataWaitArr). They are filled here from the lists shown on this
 * page, and the preceding network IDs typed by the user are turned into preNetworkArr on submit.
 */
function tableRows(tableId) {
	var result = [];
	var table = document.getElementById(tableId);
	if (!table || !table.tBodies.length) {
		return result;
	}
	var rows = table.tBodies[0].rows;
	for (var i = 0; i < rows.length; i++) {
		var cells = [];
		for (var j = 0; j < rows[i].cells.length; j++) {
			var text = rows[i].cells[j].textContent || rows[i].cells[j].innerText || "";
			cells.push(text.replace(/^\s+|\s+$/g, ""));
		}
		if (cells.length > 1 || (cells.length == 1 && cells[0] != "")) {
			result.push(cells);
		}
	}
	return result;
}
function pendingPreNetworks() {
	// preceding networks typed on this page and not saved yet (kept by the manager in preNetworkArr)
	var result = [];
	var arr = document.getElementById("netEdit:preNetworkArr").value;
	if (arr == "") {
		return result;
	}
	var entries = arr.split("\u0002");
	for (var i = 0; i < entries.length; i++) {
		result.push(entries[i].split("\u0001"));
	}
	return result;
}
function fillListFields() {
	var ids = [];
	var pre = pendingPreNetworks();
	if (!pre.length) {
		pre = tableRows("netEdit:preNkList");
	}
	for (var i = 0; i < pre.length; i++) {
		ids.push(pre[i][0]);
	}
	document.getElementById("preNetIds").value = ids.join(",");
	var res = [];
	var rm = tableRows("netEdit:rmNetList");
	for (var i = 0; i < rm.length; i++) {
		res.push(rm[i][0] + "," + rm[i][2] + "," + rm[i][3] + "," + rm[i][4]);
	}
	document.getElementById("netEdit:resourceArr").value = res.join(";");
	var dwField = document.getElementById("netEdit:dataWaitArr");
	if (dwField.value == "") {
		var dw = [];
		var dws = tableRows("netEdit:dataWaitList");
		for (var i = 0; i < dws.length; i++) {
			dw.push(dws[i][0]);
		}
		dwField.value = dw.join(",");
	}
}
function fillPreNetworkArr() {
	var pre = tableRows("netEdit:preNkList").concat(pendingPreNetworks());
	var ids = document.getElementById("preNetIds").value.split(/[\s,]+/);
	var entries = [];
	for (var i = 0; i < ids.length; i++) {
		if (ids[i] == "") {
			continue;
		}
		// preceding network ID, comment, library ID, outer flag (1) and valid status, as read by
		// NetworkDefineManager.setPreNetworkList
		var entry = [ids[i], "", "", "0"];
		for (var j = 0; j < pre.length; j++) {
			if (pre[j][0] == ids[i] && pre[j].length >= 4) {
				entry = [ids[i], pre[j][1], pre[j][2], pre[j][3] == "1" ? "1" : "0"];
			}
		}
		entries.push(entry.join("\u0001"));
	}
	document.getElementById("netEdit:preNetworkArr").value = entries.join("\u0002");
	return true;
}
/* the network picker (commonSelectPanel.jsp, precedeNetworkSet) hands the picked ID here */
function commonSelectPanel_pick(infoKey, id) {
	addPreNetwork(id);
}
function addPreNetwork(id) {
	var field = document.getElementById("preNetIds");
	field.value = (field.value == "") ? id : field.value + "," + id;
}
</script>
</head>
<body onload="fillListFields()">
<h2>Network definition</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>
  Mode: <h:outputText id="editMode" value="#{networkDefineManager.editMode}"/>
  <h:outputText id="existedNetwork" rendered="#{networkDefineManager.isExistedNetwork == 1 && networkDefineManager.checkedNetworkID == 1}"
      value=" - This network ID is already registered: press Save again to register it with this effect date."/>
  <h:outputText id="existDataWait" rendered="#{networkDefineManager.isExistDataWait == 1 && networkDefineManager.checkedNetworkID == 2}"
      value=" - The data waits differ from the other effect dates of this network: press Save again to go on."/>
</p>
<h:form id="netEdit" onsubmit="return fillPreNetworkArr();">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <input type="hidden" name="baseDate" value="<h:outputText value="#{networkDefineManager.networkDefineDto.effectDate}"/>"/>
  <h:inputHidden id="preNetworkArr" value="#{networkDefineManager.preNetworkArr}"/>
  <h:inputHidden id="resourceArr" value="#{networkDefineManager.resourceArr}"/>
  <h:inputHidden id="checkedNetworkID" value="#{networkDefineManager.checkedNetworkID}"/>

  <table>
    <tr><td>Network ID</td><td><h:inputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}" readonly="#{networkDefineManager.editMode != 'create'}"/></td></tr>
    <tr><td>Effect date (yyyy/mm/dd; blank = today; a new date registers a new generation)</td>
        <td><h:inputText id="effectDate" value="#{networkDefineManager.networkDefineDto.effectDate}" converter="DateConverter"/>
            (registered: <h:outputText id="effectDateForUpdate" value="#{networkDefineManager.networkDefineDto.effectDateForUpdate}" converter="DateConverter"/>,
             number <h:outputText id="effectiveNumber" value="#{networkDefineManager.networkDefineDto.effectiveNumber}"/>)</td></tr>
    <tr><td>Input wait (attribute I)</td><td><h:selectBooleanCheckbox id="networkAttrI" value="#{networkDefineManager.networkDefineDto.networkAttrI}"/></td></tr>
    <tr><td>Comment</td><td><h:inputText id="networkComment" value="#{networkDefineManager.networkDefineDto.networkComment}"/></td></tr>
    <tr><td>Class</td><td><h:inputText id="klass" value="#{networkDefineManager.networkDefineDto.klass}" size="4"/></td></tr>
    <tr><td>System Q</td><td><h:selectOneMenu id="systemQualifier" value="#{networkDefineManager.networkDefineDto.systemQualifier}">
          <f:selectItems value="#{networkDefineManager.sysQprItemsDetail}"/>
        </h:selectOneMenu></td></tr>
    <tr><td>Start time (hh:mm)</td><td><h:inputText id="stime" value="#{networkDefineManager.networkDefineDto.stime}" converter="TimeConverter"/></td></tr>
    <tr><td>Priority</td><td><h:inputText id="priority" value="#{networkDefineManager.networkDefineDto.priority}" size="4"/></td></tr>
    <tr><td>Hold code</td><td><h:inputText id="holdCode" value="#{networkDefineManager.networkDefineDto.holdCode}" size="4"/></td></tr>
    <tr><td>Group ID</td><td><h:inputText id="groupId" value="#{networkDefineManager.networkDefineDto.groupId}" readonly="#{networkDefineManager.netGroupDisabled == '1'}"/></td></tr>
    <tr><td>Job execution user</td><td><h:inputText id="jobExecUserId" value="#{networkDefineManager.networkDefineDto.jobExecUserId}"/></td></tr>
    <tr><td>User field</td><td><h:inputText id="userField" value="#{networkDefineManager.networkDefineDto.userField}"/></td></tr>
    <tr><td>Detail</td><td><h:inputTextarea id="networkDetail" value="#{networkDefineManager.networkDefineDto.networkDetail}" rows="2" cols="40"/></td></tr>
    <tr><td>Preceding networks (IDs, comma separated)</td>
        <td><input type="text" id="preNetIds" size="40"/>
            <h:outputLink id="pickPreNet" target="_blank" value="#{facesContext.externalContext.requestContextPath}/define/commonSelectPanel.faces">
              <f:param name="infoKey" value="precedeNetworkSet"/>
              <f:param name="agentName" value="#{networkDefineManager.agentName}"/>
              <f:param name="monitorId" value="#{networkDefineManager.monitorId}"/>
              <f:param name="parentKey" value="#{networkDefineManager.networkDefineDto.networkId}"/>
              <f:param name="baseDate" value="#{networkDefineManager.networkDefineDto.effectDate}"/>
              <h:outputText value="Pick..."/>
            </h:outputLink></td></tr>
    <tr><td>Data waits (data IDs, comma separated)</td><td><h:inputText id="dataWaitArr" value="#{networkDefineManager.dataWaitArr}" size="40"/></td></tr>
  </table>

  <h3>Preceding networks</h3>
  <h:dataTable id="preNkList" value="#{networkDefineManager.networkDefineDto.preNkList}" var="p" border="1">
    <h:column><f:facet name="header"><h:outputText value="Network ID"/></f:facet><h:outputText value="#{p.preNetworkId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{p.pnetwkComment}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Library ID"/></f:facet><h:outputText value="#{p.amlid}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Outer"/></f:facet><h:outputText value="#{p.preNetFlag[0]}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Status"/></f:facet><h:outputText value="#{p.networkValidStatus}"/></h:column>
  </h:dataTable>

  <h3>Resources</h3>
  <h:dataTable id="rmNetList" value="#{networkDefineManager.networkDefineDto.rmNetList}" var="r" border="1">
    <h:column><f:facet name="header"><h:outputText value="Resource ID"/></f:facet><h:outputText value="#{r.resourceId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{r.resourceName}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Max"/></f:facet><h:outputText value="#{r.maxAmountUsed}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Used"/></f:facet><h:outputText value="#{r.amountUsed}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Release (1 auto, 2 manual)"/></f:facet><h:outputText value="#{r.releaseType[0]}"/></h:column>
  </h:dataTable>

  <h3>Data waits</h3>
  <h:dataTable id="dataWaitList" value="#{networkDefineManager.networkDefineDto.dataWaitList}" var="d" border="1">
    <h:column><f:facet name="header"><h:outputText value="Data ID"/></f:facet><h:outputText value="#{d.dsfdsId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{d.comment}"/></h:column>
  </h:dataTable>

  <h3>Jobs</h3>
  <h:dataTable id="jobInfoList" value="#{networkDefineManager.networkDefineDto.jobInfoList}" var="j" border="1">
    <h:column><f:facet name="header"><h:outputText value="No."/></f:facet><h:outputText value="#{j.jobNumberShow}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Job ID"/></f:facet><h:outputText value="#{j.jobId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Preceding jobs"/></f:facet><h:outputText value="#{j.preJobNumbers}"/></h:column>
  </h:dataTable>

  <p>
    <h:commandButton id="save" value="Save" action="#{networkDefineManager.updateNetworkDefine}"/>
    <h:commandButton id="jobs" value="Jobs" action="#{networkDefineManager.refreshJobList}"/>
    <h:commandButton id="jobChart" value="Job chart" action="#{networkDefineManager.referJobListChart}"/>
    <h:commandButton id="attributes" value="Attributes" action="#{networkDefineManager.refreshNetAttribute1}"/>
    <h:commandButton id="attributesFromServer" value="Attributes as saved" action="#{networkDefineManager.referNetAttribute1}"/>
    <h:commandButton id="group" value="Network group" action="#{networkDefineManager.setNetworkGroup}"/>
    <h:commandButton id="resources" value="Resources" action="#{networkDefineManager.refreshResource}"/>
    <h:commandButton id="resourcesFromServer" value="Resources as saved" action="#{networkDefineManager.referResource}"/>
    <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.referNetworkInfoEditData}"/>
  </p>
  <p>
    <h:commandLink id="effectDates" value="Effect dates" action="#{networkDefineManager.referEffectDateList}">
      <f:param name="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/>
    </h:commandLink> |
    <h:commandLink id="reload" value="Reload" action="#{networkDefineManager.referNetworkDefine}">
      <f:param name="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/>
      <f:param name="effectiveNumber" value="#{networkDefineManager.networkDefineDto.effectiveNumber}"/>
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
    </h:commandLink> |
    <h:commandLink id="copy" value="Copy to a new network" action="#{networkDefineManager.referNetworkDefine}">
      <f:param name="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/>
      <f:param name="effectiveNumber" value="#{networkDefineManager.networkDefineDto.effectiveNumber}"/>
      <f:param name="copyFlag" value="1"/>
      <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
    </h:commandLink> |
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
