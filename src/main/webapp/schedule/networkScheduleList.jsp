<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Network schedules</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Network schedules</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="ns">
  <%-- the stored search condition's start times: sent back as they are, so that an unset time stays empty --%>
  <h:inputHidden id="sdFromHour" value="#{networkScheduleManager.searchDto.startFromHour}"/>
  <h:inputHidden id="sdFromMinute" value="#{networkScheduleManager.searchDto.startFromMinute}"/>
  <h:inputHidden id="sdToHour" value="#{networkScheduleManager.searchDto.startToHour}"/>
  <h:inputHidden id="sdToMinute" value="#{networkScheduleManager.searchDto.startToMinute}"/>

  <p>Period from <h:inputText id="displayStartDate" size="10" value="#{networkScheduleManager.displayStartDate}"/>
    to <h:inputText id="displayEndDate" size="10" value="#{networkScheduleManager.displayEndDate}"/> (yyyy/MM/dd)
    <h:commandButton id="period" action="#{networkScheduleManager.makeScheduleDateTitle}" value="Show period"/></p>

  <h3>Groups</h3>
  <p>
    <h:commandLink id="allGroups" action="#{networkScheduleManager.referAllSchedule}" value="All networks">
      <f:setPropertyActionListener target="#{networkScheduleManager.scheduleSearchFlag}" value="1"/>
      <f:setPropertyActionListener target="#{networkScheduleManager.groupIdHid}" value="++++++++"/>
    </h:commandLink> |
    <h:commandLink id="noGroup" action="#{networkScheduleManager.referScheduleNoGroup}" value="No group">
      <f:setPropertyActionListener target="#{networkScheduleManager.groupIdHid}" value="--------"/>
    </h:commandLink> |
    <h:commandLink id="groupList" action="#{networkScheduleManager.referNetworkGroupList}" value="Reload groups"/>
  </p>
  <p>Networks using schedule ID (related) <h:inputText id="relatedId" value="#{networkScheduleManager.relatedId}"/>
    <h:commandButton id="related" action="#{networkScheduleManager.referRelatedSchedule}" value="Show related"/></p>
  <h:dataTable id="groups" value="#{networkScheduleManager.networkGroupList}" var="g">
    <h:column>
      <h:commandLink id="group" action="#{networkScheduleManager.referScheduleByGroup}" value="#{g.netwkGrpId}">
        <f:param name="networkGroupId" value="#{g.netwkGrpId}"/>
        <f:setPropertyActionListener target="#{networkScheduleManager.groupIdHid}" value="#{g.netwkGrpId}"/>
      </h:commandLink>
    </h:column>
    <h:column><h:outputText value="#{g.netGrpName}"/></h:column>
  </h:dataTable>

  <h3>Search</h3>
  <table>
    <tr><td>Network ID</td><td><h:inputText id="searchNetworkId" value="#{networkScheduleManager.searchNetworkId}"/></td>
      <td>Comment</td><td><h:inputText id="networkComment" value="#{networkScheduleManager.networkComment}"/></td></tr>
    <tr><td>Group ID</td><td><h:inputText id="groupId" value="#{networkScheduleManager.groupId}"/></td>
      <td>Schedule ID</td><td><h:inputText id="schduleID" value="#{networkScheduleManager.schduleID}"/></td></tr>
    <tr><td>Execute ID</td><td><h:inputText id="executeID" value="#{networkScheduleManager.executeID}"/></td>
      <td>Regular (Y/N)</td><td><h:inputText id="isRegular" value="#{networkScheduleManager.isRegular}"/></td></tr>
    <tr><td>Class</td><td><h:inputText id="klass" value="#{networkScheduleManager.klass}"/></td>
      <td>Priority</td><td><h:inputText id="priority" value="#{networkScheduleManager.priority}"/></td></tr>
    <tr><td>Hold code</td><td><h:inputText id="holdCode" value="#{networkScheduleManager.holdCode}"/></td>
      <td>Resource ID</td><td><h:inputText id="resourceId" value="#{networkScheduleManager.resourceId}"/></td></tr>
    <tr><td>System qualifier</td><td>
      <h:selectOneMenu id="systemQualifier" value="#{networkScheduleManager.systemQualifier}">
        <f:selectItem itemValue="" itemLabel=""/>
        <f:selectItems value="#{networkScheduleManager.sysQprItems}"/>
      </h:selectOneMenu></td>
      <td>Job user</td><td><h:inputText id="jobExecUserId" value="#{networkScheduleManager.jobExecUserId}"/></td></tr>
    <tr><td>Start time from (hh mm)</td><td><h:inputText id="startFromHour" size="2" value="#{networkScheduleManager.startFromHour}"/>
      <h:inputText id="startFromMinute" size="2" value="#{networkScheduleManager.startFromMinute}"/></td>
      <td>to (hh mm)</td><td><h:inputText id="startToHour" size="2" value="#{networkScheduleManager.startToHour}"/>
      <h:inputText id="startToMinute" size="2" value="#{networkScheduleManager.startToMinute}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="search" action="#{networkScheduleManager.referInfoList}" value="Search">
      <f:setPropertyActionListener target="#{networkScheduleManager.hasSearch}" value="true"/>
    </h:commandButton>
    <h:commandButton id="shift" action="#{networkScheduleManager.referShift}" value="Assigned / unassigned networks"/>
    unassigned shown: <h:outputText id="shiftFlag" value="#{networkScheduleManager.shiftFlag}"/>
  </p>

  <h3>Networks</h3>
  <grid:table generator="NetworkScheduleGenerator" list="${networkScheduleManager.networkNameList}"
      columns="${networkScheduleManager.userColumn}" tableid="dns001netlist"/>
  <p>Days from <h:outputText id="startDateShown" value="#{networkScheduleManager.displayStartDate}"/>
    (<h:outputText id="totalDays" value="#{networkScheduleManager.totalDays}"/> days; 1 schedule day, 2 daily definition, 0 none,
    3/4/5 past none/schedule/daily)</p>
  <t:dataTable id="days" value="#{networkScheduleManager.scheduleList}" var="s" rowIndexVar="i">
    <h:column>
      <f:facet name="header"><h:outputText value="Network"/></f:facet>
      <h:outputText id="netId" value="#{networkScheduleManager.networkNameList[i].networkId}"/>
    </h:column>
    <h:column>
      <f:facet name="header"><h:outputText value="Days"/></f:facet>
      <h:outputText id="sig" value="#{s.monthSchedule[0]} #{s.monthSchedule[1]} #{s.monthSchedule[2]} #{s.monthSchedule[3]} #{s.monthSchedule[4]} #{s.monthSchedule[5]} #{s.monthSchedule[6]} #{s.monthSchedule[7]} #{s.monthSchedule[8]} #{s.monthSchedule[9]} #{s.monthSchedule[10]} #{s.monthSchedule[11]} #{s.monthSchedule[12]} #{s.monthSchedule[13]} #{s.monthSchedule[14]} #{s.monthSchedule[15]} #{s.monthSchedule[16]} #{s.monthSchedule[17]} #{s.monthSchedule[18]} #{s.monthSchedule[19]} #{s.monthSchedule[20]} #{s.monthSchedule[21]} #{s.monthSchedule[22]} #{s.monthSchedule[23]} #{s.monthSchedule[24]} #{s.monthSchedule[25]} #{s.monthSchedule[26]} #{s.monthSchedule[27]} #{s.monthSchedule[28]} #{s.monthSchedule[29]} #{s.monthSchedule[30]} #{s.monthSchedule[31]}"/>
    </h:column>
  </t:dataTable>
  <p>Page <h:inputText id="page" size="4" value="#{networkScheduleManager.cond.page}"/>
    of <h:outputText id="totalPage" value="#{networkScheduleManager.searchResult.totalPage}"/>
    (<h:outputText id="totalRecord" value="#{networkScheduleManager.searchResult.totalRecord}"/> rows),
    rows per page <h:inputText id="pageCount" size="4" value="#{networkScheduleManager.cond.pageCount}"/>
    <h:commandButton id="pageBar" action="#{networkScheduleManager.refreshPageBar}" value="Show"/>
    <h:commandButton id="refresh" action="#{networkScheduleManager.refresh}" value="Reload"/>
    <h:commandButton id="sortById" action="#{networkScheduleManager.sortByNetID}" value="Sort by ID"/>
    <h:commandButton id="sortByComment" action="#{networkScheduleManager.sortByNetComment}" value="Sort by comment"/></p>

  <h3>One day</h3>
  <p>Network ID <h:inputText id="selectedNetworkId" value="#{networkScheduleManager.selectedNetworkId}"/>
    day column (0 = first day shown) <h:inputText id="selectedColumnIndex" size="3" value="#{networkScheduleManager.selectedColumnIndex}"/>
    <h:commandButton id="addDay" action="#{networkScheduleManager.addOneScheduleDay}" value="Add day"/>
    <h:commandButton id="deleteDay" action="#{networkScheduleManager.deleteOneScheduleDay}" value="Delete day"/>
    <h:commandButton id="deleteSchedule" action="#{networkScheduleManager.deleteOneSchedule}" value="Delete the network's schedule"/></p>
  <p><h:outputLink id="batchSet" value="#{facesContext.externalContext.requestContextPath}/schedule/networkScheduleBatchSet.faces"><h:outputText value="Batch set"/></h:outputLink></p>

  <h3>Batch adjustment</h3>
  <p>Mode (1 = networks below, else JSON) <h:inputText id="operateMode" size="2" value="#{networkScheduleManager.operateMode}"/>
    all pages (0 = networks below) <h:inputText id="selectAllPageNetFlg" size="2" value="#{networkScheduleManager.selectAllPageNetFlg}"/>
    change <h:inputText id="modifyMode" size="4" value="#{networkScheduleManager.modifyMode}"/>
    date <h:inputText id="targetDate" size="10" value="#{networkScheduleManager.targetDate}"/></p>
  <p>Networks (comma-separated) <h:inputText id="targetNetworks" value="#{networkScheduleManager.targetNetworks}"/>
    not target <h:outputText id="unTargetNetworks" value="#{networkScheduleManager.unTargetNetworks}"/></p>
  <p>Changes (JSON) <h:inputText id="batAdjustJsonString" size="60" value="#{networkScheduleManager.batAdjustJsonString}"/></p>
  <p><h:commandButton id="confirmAll" action="#{networkScheduleManager.confirmAllPageNet}" value="Networks of all pages"/>
    <h:commandButton id="batAdjust" action="#{networkScheduleManager.batAdjust}" value="Adjust"/>
    done <h:outputText id="batAdjustSuccessCnt" value="#{networkScheduleManager.batAdjustSuccessCnt}"/>:</p>
  <pre><h:outputText id="strSuccessNets" value="#{networkScheduleManager.strSuccessNets}"/></pre>
  <p>failed <h:outputText id="batAdjustErrCnt" value="#{networkScheduleManager.batAdjustErrCnt}"/>:</p>
  <pre><h:outputText id="strErrNets" value="#{networkScheduleManager.strErrNets}"/></pre>

  <%-- row link of the grid (grid.js): sends networkId --%>
  <h:commandLink id="dns001_expandDetailBtn" action="#{networkScheduleManager.editOneSchedule}" value=""/>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
<script type="text/javascript">
(function () {
	// A new start shows one month, as the manager's other paths set the end (countEndDate, HolidayUtils.addMonthTrue):
	// the day before the same day of the next month, or the next month's last day where it has no such day.
	// An emptied end is filled the same way when the period is shown.
	var start = document.getElementById("ns:displayStartDate"), end = document.getElementById("ns:displayEndDate");
	start.onchange = function () {
		var d = /^(\d{4})\/(\d\d)\/(\d\d)$/.exec(start.value);
		if (!d) { return; }
		var y = +d[1], m = +d[2], day = +d[3], e = new Date(y, m, day);
		e = e.getDate() == day ? new Date(y, m, day - 1) : new Date(y, m + 1, 0);
		end.value = e.getFullYear() + "/" + ("0" + (e.getMonth() + 1)).slice(-2) + "/" + ("0" + e.getDate()).slice(-2);
	};
	document.getElementById("ns:period").onclick = function () {
		if (!end.value) { start.onchange(); }
	};
	// The batch adjustment's networks come as text for a script: "\n" ends a line, "\t" parts a network from its days.
	var lists = ["ns:strSuccessNets", "ns:strErrNets"];
	for (var i = 0; i < lists.length; i++) {
		var f = document.getElementById(lists[i]);
		if (f) { f.textContent = f.textContent.replace(/\\n/g, "\n").replace(/\\t/g, "\t"); }
	}
})();
</script>
</body>
</html>
</f:view>
