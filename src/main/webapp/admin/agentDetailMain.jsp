<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Agent detail</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
<script type="text/javascript">
/* update() keeps the event agents listed in eventNames and gives the chosen one the path in eventPath;
   after refer() both are empty, so they start as the table shows the agent's list */
function fillEventAgentFields() {
	var names = document.getElementById("agent:eventNames");
	var path = document.getElementById("agent:eventPath");
	var chosen = document.getElementById("agent:eventAgent").value;
	var table = document.getElementById("agent:eventAgents");
	var list = [];
	for (var i = 1; i < table.rows.length; i++) {
		var cells = table.rows[i].cells;
		if (cells.length > 1) {
			list.push(cells[0].textContent);
			if (path.value == "" && cells[0].textContent == chosen) {
				path.value = cells[1].textContent;
			}
		}
	}
	if (names.value == "" && list.length > 0) {
		names.value = list.join(",");
	}
}
</script>
</head>
<body onload="fillEventAgentFields()">
<h2>Agent detail</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>

<h:form id="agent">
  <h3>Agent</h3>
  <p>Agent <h:outputText id="agentName" value="#{agentManager.agentDto.agentName}"/>
     (no. <h:outputText id="agentNo" value="#{agentManager.agentDto.agentNo}"/>,
     version <h:outputText id="agentVersion" value="#{agentManager.agentDto.majorVersion}.#{agentManager.agentDto.minorVersion}.#{agentManager.agentDto.releaseVersion}"/>,
     status <h:outputText id="status" value="#{agentManager.agentDto.status}"/>)</p>
  <p>Comment <h:inputText id="agentComment" value="#{agentManager.agentDto.agentComment}"/></p>
  <p>Monitor path <h:inputText id="monitorPath" value="#{agentManager.agentDto.monitorPath}"/></p>
  <p>Network queue <h:inputText id="networkQue" value="#{agentManager.agentDto.networkQue}"/>
     Executing network queue <h:inputText id="execNetworkQue" value="#{agentManager.agentDto.execNetworkQue}"/></p>

  <h3>Event agents</h3>
  <h:dataTable id="eventAgents" value="#{agentManager.eventAgentList}" var="e">
    <h:column><f:facet name="header"><h:outputText value="Event agent"/></f:facet><h:outputText value="#{e.eventAgent}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Path"/></f:facet><h:outputText value="#{e.eventPath}"/></h:column>
  </h:dataTable>
  <p>Event agents (comma separated) <h:inputText id="eventNames" value="#{agentManager.eventNames}"/></p>
  <p>Event agent <h:inputText id="eventAgent" value="#{agentManager.eventAgentDto.eventAgent}"/>
     path <h:inputText id="eventPath" value="#{agentManager.eventAgentDto.eventPath}"/>
     monitored event agent <h:inputText id="eventAgentMon" value="#{agentManager.eventAgentDto.eventAgentMon}"/></p>

  <h3>Monitor <h:outputText id="titleMonitorId" value="#{agentManager.titleMonitorId}"/></h3>
  <p>Monitor ID <h:inputText id="editMonitorId" value="#{agentManager.monitorDto.monitorId}"/>
     set <h:outputText id="setedMultiplicity" value="#{agentManager.monitorDto.setedMultiplicity}"/>,
     remaining <h:outputText id="remainingMulti" value="#{agentManager.monitorDto.remainingMulti}"/></p>
  <p>Multiplicities A-Z,0-9 (36 comma separated) <h:inputText id="classMutils" value="#{agentManager.classMutils}" size="100"/></p>
  <grid:table generator="WatchAAUTOMonitorIdSet2Generator" list="${agentManager.classList}"
      columns="${agentManager.userColumn_monDet}" tableid="mag003_1"/>
  <p><h:commandButton id="updateMonitorId" action="#{agentManager.updateMonitorId}" value="Save monitor"/>
     <h:commandButton id="monitorIdCreate" action="#{agentManager.monitorIdCreate}" value="New monitor"/></p>

  <h3>Auto-executed command <h:outputText id="titleCmd" value="#{agentManager.titleCmd}"/></h3>
  <p>Type <h:selectOneMenu id="cmdType" value="#{agentManager.tmAutoCmdDto.type}">
       <f:selectItem itemValue="CONN" itemLabel="Connect"/>
       <f:selectItem itemValue="DISC" itemLabel="Disconnect"/>
       <f:selectItem itemValue="FTPS" itemLabel="Start monitoring"/>
     </h:selectOneMenu>
     Cycle <h:selectOneMenu id="cycle" value="#{agentManager.tmAutoCmdDto.cycle}">
       <f:selectItem itemValue="0" itemLabel="Daily"/>
       <f:selectItem itemValue="1" itemLabel="Weekly"/>
       <f:selectItem itemValue="2" itemLabel="Monthly"/>
     </h:selectOneMenu>
     weekday (1-7) <h:inputText id="expansion1" value="#{agentManager.tmAutoCmdDto.expansion1}" size="2"/>
     day <h:inputText id="expansion3" value="#{agentManager.tmAutoCmdDto.expansion3}" size="2"/></p>
  <p>Time <h:inputText id="executeTimeH" value="#{agentManager.tmAutoCmdDto.executeTimeH}" size="2"/> :
     <h:inputText id="executeTimeM" value="#{agentManager.tmAutoCmdDto.executeTimeM}" size="2"/>
     Execute ID (start monitoring) <h:inputText id="expansion2" value="#{agentManager.tmAutoCmdDto.expansion2}" size="4"/></p>
  <p>Agent change time (taken by "Save command") <h:inputText id="changeTimeH" value="#{agentManager.agentDto.changeTimeH}" size="2"/> :
     <h:inputText id="changeTimeM" value="#{agentManager.agentDto.changeTimeM}" size="2"/></p>
  <p><h:commandButton id="updateCmd" action="#{agentManager.updateCmd}" value="Save command"/>
     <h:commandButton id="tmAutoCmdCreate" action="#{agentManager.tmAutoCmdCreate}" value="New command"/></p>

  <p><h:commandButton id="update" action="#{agentManager.update}" value="Update agent"/>
     <h:commandButton id="refer" action="#{agentManager.refer}" value="Reload"/>
     <h:commandButton id="referList" action="#{agentManager.referList}" value="Agent list"/></p>

  <%-- one form, so that what is typed above goes with every button and link below. The lists (js/grid.js)
       set select0 from a check box, or send monitorId, agentNo, multiplicity / cmdIndex, agentNo from a link --%>
  <input type="hidden" name="select0"/>
  <h3>Monitors</h3>
  <grid:table generator="WatchAAUTOMonitorIdSetGenerator" list="${agentManager.monList}"
      columns="${agentManager.userColumn_mon}" tableid="mag003"/>
  <p><h:commandButton id="deleteMonitorId" action="#{agentManager.deleteMonitorId}" value="Delete checked monitor">
       <f:setPropertyActionListener target="#{agentManager.deleteMonitoId}" value="#{param.select0}"/>
     </h:commandButton>
     Sort by <h:selectOneMenu id="sortKeyMonitor" value="#{agentManager.sortKeyMonitor}">
       <f:selectItem itemValue="monitorId" itemLabel="Monitor ID"/>
       <f:selectItem itemValue="setedMultiplicity" itemLabel="Multiplicity"/>
     </h:selectOneMenu>
     <h:selectOneMenu id="sortTypeMonitor" value="#{agentManager.sortTypeMonitor}">
       <f:selectItem itemValue="0" itemLabel="Ascending"/>
       <f:selectItem itemValue="1" itemLabel="Descending"/>
     </h:selectOneMenu>
     <h:commandButton id="sortMonitorList" action="#{agentManager.sortMonitorList}" value="Sort"/></p>
  <h:commandLink id="referMonitorIdBtnClickBtn" action="#{agentManager.referMonitor}" value="">
    <f:setPropertyActionListener target="#{agentManager.deleteMonitoId}" value="#{param.monitorId}"/>
    <f:setPropertyActionListener target="#{agentManager.agentNoByRefer}" value="#{param.agentNo}"/>
    <f:setPropertyActionListener target="#{agentManager.multiplicityByRefer}" value="#{param.multiplicity}"/>
  </h:commandLink>

  <h3>Auto-executed commands</h3>
  <grid:table generator="CommandAutoExecuteSetGenerator" list="${agentManager.cmdList}"
      columns="${agentManager.userColumn_cmd}" tableid="mag004"/>
  <p><h:commandButton id="deleteCmd" action="#{agentManager.deleteCmd}" value="Delete checked command">
       <f:setPropertyActionListener target="#{agentManager.indexByCmd}" value="#{param.select0}"/>
     </h:commandButton></p>
  <h:commandLink id="referCmdBtnClickBtn" action="#{agentManager.referCmd}" value="">
    <f:setPropertyActionListener target="#{agentManager.indexByCmd}" value="#{param.cmdIndex}"/>
    <f:setPropertyActionListener target="#{agentManager.agentNoByCmd}" value="#{param.agentNo}"/>
  </h:commandLink>
</h:form>
</body>
</html>
</f:view>
