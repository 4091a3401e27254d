<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head>
<title>Network resources</title>
<script type="text/javascript">
/* resourceArr as read by NetworkDefineManager: ID,max,used,release type (1 auto, 2 manual);... */
function fillResourceArr() {
	var table = document.getElementById("netRes:rmNetList");
	var field = document.getElementById("netRes:resourceArr");
	if (!table || !field || !table.tBodies.length) {
		return;
	}
	var res = [];
	var rows = table.tBodies[0].rows;
	for (var i = 0; i < rows.length; i++) {
		var c = rows[i].cells;
		if (c.length < 5) {
			continue;
		}
		var t = function(k) { return (c[k].textContent || c[k].innerText || "").replace(/^\s+|\s+$/g, ""); };
		res.push(t(0) + "," + t(2) + "," + t(3) + "," + t(4));
	}
	field.value = res.join(";");
}
function addResourceEntry() {
	var select = document.getElementById("netRes:resourceId");
	var used = document.getElementById("amountUsed").value;
	var type = document.getElementById("releaseType").value;
	var field = document.getElementById("netRes:resourceArr");
	if (!select.value) {
		return false;
	}
	var entry = select.value + ",0," + (used || "1") + "," + type;
	field.value = (field.value == "") ? entry : field.value + ";" + entry;
	return false;
}
</script>
</head>
<body onload="fillResourceArr()">
<h2>Resources of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>The resources are kept with the network: save the network to store them.</p>
<h:form id="netRes">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <h:dataTable id="rmNetList" value="#{networkDefineManager.networkDefineDto.rmNetList}" var="r" border="1">
    <h:column><f:facet name="header"><h:outputText value="Resource ID"/></f:facet><h:outputText value="#{r.resourceId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{r.resourceName}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Max"/></f:facet><h:outputText value="#{r.maxAmountUsed}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Used"/></f:facet><h:outputText value="#{r.amountUsed}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Release (1 auto, 2 manual)"/></f:facet><h:outputText value="#{r.releaseType[0]}"/></h:column>
  </h:dataTable>
  <p>
    Resource <h:selectOneMenu id="resourceId" value="#{requestScope.resourcePick}"><f:selectItems value="#{networkDefineManager.resourceItems}"/></h:selectOneMenu>
    used <input type="text" id="amountUsed" size="3" value="1"/>
    release <select id="releaseType"><option value="1">auto</option><option value="2">manual</option></select>
    <button type="button" id="addResource" onclick="return addResourceEntry();">Add</button>
  </p>
  <p>Resources (ID,max,used,release;...): <h:inputText id="resourceArr" value="#{networkDefineManager.resourceArr}" size="60"/></p>
  <p>
    <h:commandButton id="apply" value="Apply" action="#{networkDefineManager.referResourceArrRefresh}"/>
    <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.refreshResource}"/>
    <h:commandButton id="fromServer" value="Resources as saved" action="#{networkDefineManager.referResource}"/>
    <h:commandButton id="backToNetwork" value="Back to the network" action="#{networkDefineManager.referNetworkInfoEditData}"/>
  </p>
</h:form>
</body>
</html>
</f:view>
