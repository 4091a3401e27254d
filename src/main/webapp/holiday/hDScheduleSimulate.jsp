<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Holiday calendar</title></head>
<body>
<h2>Holiday calendar</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="hol">
  <p>Holiday ID
    <h:outputText id="holidayIdText" value="#{holidayInfoManager.holidayInfoDto.holidayId}" rendered="#{holidayInfoManager.addUpdateFlg != 'ADD'}"/>
    <h:inputText id="holidayId" value="#{holidayInfoManager.holidayInfoDto.holidayId}" rendered="#{holidayInfoManager.addUpdateFlg == 'ADD'}"/></p>
  <p>Comment <h:inputText id="comment" value="#{holidayInfoManager.holidayInfoDto.comment}" size="40"/></p>
  <p>Weekly holidays, Sat Fri Thu Wed Tue Mon Sun (1 = holiday)
    <h:inputText id="week" value="#{holidayInfoManager.holidayInfoDto.week}" size="7" maxlength="7"/></p>
  <p>Holiday definition on a Sunday
    <h:selectOneMenu id="overLap" value="#{holidayInfoManager.holidayInfoDto.overLap}">
      <f:selectItem itemValue="0" itemLabel="no transfer"/>
      <f:selectItem itemValue="1" itemLabel="transferred to the next day"/>
    </h:selectOneMenu></p>
  <p>Holiday definitions used (MMdd,transfer;...)
    <h:inputText id="selectInfo" value="#{holidayInfoManager.holidayDetailMainSelectInfo}" size="60"/></p>
  <p>Holiday dates (yyyyMMdd;...)
    <h:inputText id="selectCalendar" value="#{holidayInfoManager.holidayDetailMainSelectCalendar}" size="100"/></p>
  <h:inputHidden id="weekFlag" value="#{holidayInfoManager.weekFlag}"/>
  <h:inputHidden id="sel2UnSel" value="#{holidayInfoManager.sel2UnSel}"/>
  <p>
    <h:commandButton id="regist" action="#{holidayInfoManager.registHolidayInfo}" value="Save"/>
    <h:commandButton id="refresh" action="#{holidayInfoManager.refreshCalendarByfresh}" value="Recalculate"/>
    <h:commandButton id="yearView" action="#{holidayInfoManager.refreshCalendar}" value="Year view">
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayCalendarMainSelectInfoM}" value="#{holidayInfoManager.holidayDetailMainSelectInfo}"/>
    </h:commandButton>
  </p>

  <h3>Holidays</h3>
  <h:dataTable id="days" value="#{holidayInfoManager.dateListOutput}" var="d" border="1">
    <h:column><h:outputText value="#{d}"/></h:column>
  </h:dataTable>
  <p><h:outputText id="daysCount" value="#{holidayInfoManager.dateListSize} holidays"/></p>

  <h3>Holiday definitions used</h3>
  <h:dataTable id="selected" value="#{holidayInfoManager.selList}" var="s" border="1">
    <h:column><f:facet name="header"><h:outputText value="MMdd"/></f:facet><h:outputText value="#{s.holidayId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Transfer"/></f:facet><h:outputText value="#{s.overlapAttr}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{s.comment}"/></h:column>
  </h:dataTable>
  <h3>Other holiday definitions</h3>
  <h:dataTable id="available" value="#{holidayInfoManager.defList}" var="a" border="1">
    <h:column><f:facet name="header"><h:outputText value="MMdd"/></f:facet><h:outputText value="#{a.holidayId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Transfer"/></f:facet><h:outputText value="#{a.overlapAttr}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{a.comment}"/></h:column>
  </h:dataTable>
</h:form>
<h:form id="other">
  <p>
    <%-- reload this calendar (the list's row id is read first); its selections are filled in again from it --%>
    <h:commandButton id="referDetail" action="#{holidayInfoManager.referDetail}" value="Reload">
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayListGridFormHolydayIdHid}" value="#{holidayInfoManager.holidayInfoDto.holidayId}"/>
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectInfo}" value=""/>
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectCalendar}" value=""/>
    </h:commandButton>
    <h:commandButton id="delete" action="#{holidayInfoManager.deleteHolidayInfo}" value="Delete" rendered="#{holidayInfoManager.addUpdateFlg != 'ADD'}">
      <f:setPropertyActionListener target="#{holidayInfoManager.createFormHolydayId}" value="#{holidayInfoManager.holidayInfoDto.holidayId}"/>
      <f:setPropertyActionListener target="#{holidayInfoManager.createFormLastUpdDate}" value="#{holidayInfoManager.holidayInfoDto.lastUpdateDate}"/>
      <f:setPropertyActionListener target="#{holidayInfoManager.createFormLastUpdTime}" value="#{holidayInfoManager.holidayInfoDto.lastUpdateTime}"/>
    </h:commandButton>
    <h:commandButton id="referList" action="#{holidayInfoManager.referHolidayInfoList}" value="Back to list"/>
  </p>
</h:form>
<script type="text/javascript">
// The selection fields follow the calendar shown: its holidays and the definitions it uses
// (kept as typed when none are shown); an empty weekly-holiday field starts as the stored one.
(function () {
	function cells(id, col) {
		var t = document.getElementById(id), out = [];
		if (!t || !t.tBodies.length) { return out; }
		for (var i = 0; i < t.tBodies[0].rows.length; i++) {
			var row = t.tBodies[0].rows[i];
			if (row.cells.length > col) { out.push(row.cells[col].textContent.replace(/^\s+|\s+$/g, "")); }
		}
		return out;
	}
	function set(id, value, onlyEmpty) {
		var f = document.getElementById(id);
		if (f && value != "" && (!onlyEmpty || f.value == "")) { f.value = value; }
	}
	set("hol:selectCalendar", cells("hol:days", 0).join(";"), false);
	var ids = cells("hol:selected", 0), attrs = cells("hol:selected", 1), seen = {}, info = [];
	for (var i = 0; i < ids.length; i++) {
		if (ids[i] != "" && !seen[ids[i]]) { seen[ids[i]] = true; info.push(ids[i] + "," + (attrs[i] == "1" ? "1" : "0")); }
	}
	set("hol:selectInfo", info.join(";"), false);
	set("hol:week", "${holidayInfoManager.holidayInfoDto.weekHolyDayList[0]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[1]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[2]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[3]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[4]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[5]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[6]}", true);
})();
</script>
</body>
</html>
</f:view>
